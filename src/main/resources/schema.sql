create table lesson_prepare(id bigint auto_increment primary key, course_id bigint, name varchar, sort int default 0);
create table prepare_content(id bigint auto_increment primary key, prepare_id bigint, resource_id bigint, name varchar,
    sort int default 0, click_count int default 0);
create table prepare_share(id bigint auto_increment primary key, prepare_id bigint);
create table classroom_record(id bigint auto_increment primary key, user_id bigint, prepare_id bigint, class_name varchar,
    class_time varchar);
