/*
 * Implements every prepare operation directly over JdbcTemplate on four tables: lesson_prepare,
 * prepare_content, prepare_share and classroom_record. Prepares and contents are ordered by a sort
 * column, which order() rewrites from list positions, with id breaking ties. page() serves both
 * the plain and the shared-only listing by appending an extra condition to one shared from clause.
 * insert() returns generated ids so add, copy and fileUpload can hand them back. getDetail nests
 * the output of list(), and the zip export and the JSON import both go through the injected
 * ObjectMapper.
 */
package com.we.biz.prepare.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.we.base.prepare.param.LessonPrepareListParam;
import com.we.base.prepare.param.PrepareContentAddParam;
import com.we.base.prepare.param.PrepareContentDeleteParam;
import com.we.base.prepare.param.PrepareContentListParam;
import com.we.base.prepare.param.PrepareContentUpdateParam;
import com.we.base.prepare.param.PrepareShareAddParam;
import com.we.base.prepare.service.IPrepareContentBaseService;
import com.we.biz.prepare.param.PrepareBizAddParam;
import com.we.biz.prepare.param.PrepareBizCopyParam;
import com.we.biz.prepare.param.PrepareBizUpdateParam;
import com.we.biz.prepare.param.PrepareContentOrderUpdateParam;
import com.we.biz.prepare.param.PrepareDeleteParam;
import com.we.biz.prepare.param.PrepareOfflineParam;
import com.we.biz.prepare.param.PrepareOrderUpdateParam;
import com.we.biz.prepare.param.PrepareShareListParam;
import com.we.core.db.page.Page;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpSession;

import lombok.SneakyThrows;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 备课服务，实现备课的六个服务接口
 */
@Service
public class PrepareService implements IPrepareContentBaseService, IPrepareContentBizService, ILessonPrepareBizService,
        IPrepareShareService, IPrepareOfflineBizService, IOfflineClassImportService {
    /**
     * Runs every SQL statement here and also backs the SimpleJdbcInsert built in insert().
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Serializes the detail map for the zip export and parses uploaded JSON arrays.
     */
    @Autowired
    private ObjectMapper mapper;

    /**
     * An empty extra condition pages through every prepare of the course.
     */
    public Page list4prepare(LessonPrepareListParam listParam, Page page) {
        return this.page("", listParam.getCourseId(), page);
    }

    /**
     * The subquery keeps only prepares that have at least one prepare_share row, and the count
     * uses the same filter. Because the filter is IN, duplicate share rows do not count a prepare
     * twice.
     */
    public Page list4quote(PrepareShareListParam listParam, Page page) {
        return this.page(" and id in (select prepare_id from prepare_share)", listParam.getCourseId(), page);
    }

    /**
     * queryForMap throws when no row has this id, so contents are fetched only for an existing
     * prepare. The result is the row's columns plus a contents key holding that prepare's content
     * rows.
     */
    public Map<String, Object> getDetail(long prepareId) {
        Map<String, Object> detail = this.jdbc.queryForMap("select * from lesson_prepare where id = ?", prepareId);
        detail.put("contents", this.list(new PrepareContentListParam(prepareId)));
        return detail;
    }

    /**
     * Only course_id and name are written, because insert() restricts the columns to the parameter
     * names given.
     */
    public long add(PrepareBizAddParam addParam) {
        return this.insert("lesson_prepare",
                new MapSqlParameterSource("course_id", addParam.getCourseId()).addValue("name", addParam.getName()));
    }

    /**
     * Content and share rows that point at the prepare are removed before the lesson_prepare row
     * itself.
     */
    public void delete(PrepareDeleteParam deleteParam) {
        this.jdbc.update("delete from prepare_content where prepare_id = ?", deleteParam.getPrepareId());
        this.jdbc.update("delete from prepare_share where prepare_id = ?", deleteParam.getPrepareId());
        this.jdbc.update("delete from lesson_prepare where id = ?", deleteParam.getPrepareId());
    }

    /**
     * Only the name changes; an unknown id updates no rows and is not reported.
     */
    public void update(PrepareBizUpdateParam updateParam) {
        this.jdbc.update("update lesson_prepare set name = ? where id = ?", updateParam.getName(), updateParam.getId());
    }

    public void orderUpdate(PrepareOrderUpdateParam orderUpdateParam) {
        this.order("lesson_prepare", orderUpdateParam.getIds());
    }

    /**
     * Only prepareId filters the rows; resourceId is ignored here. Rows that share a sort value
     * come in id order.
     */
    public List<Map<String, Object>> list(PrepareContentListParam listParam) {
        return this.jdbc.queryForList("select * from prepare_content where prepare_id = ? order by sort, id",
                listParam.getPrepareId());
    }

    /**
     * sort is not written here, so a new row keeps the column default until orderUpdate assigns
     * positions.
     */
    public void add(PrepareContentAddParam addParam) {
        this.jdbc.update("insert into prepare_content (prepare_id, resource_id, name) values (?, ?, ?)",
                addParam.getPrepareId(), addParam.getResourceId(), addParam.getName());
    }

    /**
     * Each element is inserted by its own statement, in list order.
     */
    public void batchAdd(List<PrepareContentAddParam> list) {
        list.forEach(this::add);
    }

    /**
     * Each entry overwrites resource_id and name of row id, so a field left null becomes NULL in
     * the row. The param's prepareId is not used.
     */
    public void update(List<PrepareContentUpdateParam> updateParamList) {
        for (PrepareContentUpdateParam param : updateParamList) {
            this.jdbc.update("update prepare_content set resource_id = ?, name = ? where id = ?",
                    param.getResourceId(), param.getName(), param.getId());
        }
    }

    /**
     * Example: ids [3,2,1] give row 3 sort 0, row 2 sort 1 and row 1 sort 2.
     */
    public void orderUpdate(PrepareContentOrderUpdateParam orderUpdateParam) {
        this.order("prepare_content", orderUpdateParam.getIds());
    }

    /**
     * Increments click_count on every content row that matches both values. A null resourceId
     * makes the equality false, so it matches no row.
     */
    public void addClickCount(PrepareContentListParam listParam) {
        this.jdbc.update("update prepare_content set click_count = click_count + 1"
                + " where prepare_id = ? and resource_id = ?", listParam.getPrepareId(), listParam.getResourceId());
    }

    public void delete(long id) {
        this.jdbc.update("delete from prepare_content where id = ?", id);
    }

    /**
     * Removes every row linking this resource to this prepare, duplicates included.
     */
    public void deleteByParams(PrepareContentDeleteParam deleteParam) {
        this.jdbc.update("delete from prepare_content where prepare_id = ? and resource_id = ?",
                deleteParam.getPrepareId(), deleteParam.getResourceId());
    }

    /**
     * Each call adds another row, even for a prepare that is already shared.
     */
    public void add(PrepareShareAddParam addParam) {
        this.jdbc.update("insert into prepare_share (prepare_id) values (?)", addParam.getPrepareId());
    }

    /**
     * Copies the name and the content rows into a new prepare; shares and click counts are not
     * copied.
     */
    public void copy(PrepareBizCopyParam copyParam) {
        Long sourceId = copyParam.getPrepareId();
        // Throws when the source id has no row, before anything is inserted.
        String name = this.jdbc.queryForObject("select name from lesson_prepare where id = ?", String.class, sourceId);
        long id = this.insert("lesson_prepare",
                new MapSqlParameterSource("course_id", copyParam.getCourseId()).addValue("name", name));
        // INSERT ... SELECT copies resource_id, name and sort of every source content row under
        // the new id, so the copy keeps the source's order.
        this.jdbc.update("insert into prepare_content (prepare_id, resource_id, name, sort)"
                + " select ?, resource_id, name, sort from prepare_content where prepare_id = ?", id, sourceId);
    }

    /**
     * Lets IOException from Jackson and the zip stream propagate without being declared.
     */
    @SneakyThrows
    public byte[] zipExportFormDown(PrepareOfflineParam params) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the zip at the end of the try block writes the archive's central directory.
        // toByteArray must come after that close to get a complete archive.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("prepare.json"));
            // getDetail throws for an unknown prepare, so no bytes are returned in that case.
            zip.write(this.mapper.writeValueAsBytes(this.getDetail(params.getPrepareId())));
        }
        return out.toByteArray();
    }

    /**
     * Each object in the uploaded JSON array becomes a classroom_record row owned by userId, with
     * prepareId, className and classTime copied as given; a missing key becomes null. New ids are
     * returned in array order.
     */
    @SneakyThrows
    public List<Long> fileUpload(MultipartFile file, long userId, HttpSession session) {
        List<Long> ids = new ArrayList<>();
        // Reading as Map[] makes Jackson reject any top-level value that is not an array.
        for (Map<?, ?> record : this.mapper.readValue(file.getInputStream(), Map[].class)) {
            ids.add(this.insert("classroom_record", new MapSqlParameterSource("user_id", userId)
                    .addValue("prepare_id", record.get("prepareId")).addValue("class_name", record.get("className"))
                    .addValue("class_time", record.get("classTime"))));
        }
        return ids;
    }

    public void deleteClassroomInfo(long classroomRecordId) {
        this.jdbc.update("delete from classroom_record where id = ?", classroomRecordId);
    }

    /**
     * 按课程分页查询备课，where 为附加条件
     */
    private Page page(String where, Long courseId, Page page) {
        // where is spliced in as raw SQL, so it must begin with " and"; courseId stays a bound
        // parameter.
        String from = " from lesson_prepare where course_id = ?" + where;
        // The count and the page query share one from clause, so totalCount reflects the same
        // filter.
        page.setTotalCount(this.jdbc.queryForObject("select count(*)" + from, Long.class, courseId));
        // Offset example: currentPage 2 with pageSize 1 gives limit 1 offset 1, which is the
        // second prepare by sort and then id.
        page.setList(this.jdbc.queryForList("select *" + from + " order by sort, id limit ? offset ?",
                courseId, page.getPageSize(), (page.getCurrentPage() - 1) * page.getPageSize()));
        return page;
    }

    /**
     * 按 ids 的下标更新排序
     */
    private void order(String table, List<Long> ids) {
        // Each id gets its index as sort, one update per id. Rows not in the list keep their old
        // sort, and an id listed twice ends with its last index.
        for (int i = 0; i < ids.size(); i++) {
            // The table name is spliced into the SQL text; both callers pass literal names.
            this.jdbc.update("update " + table + " set sort = ? where id = ?", i, ids.get(i));
        }
    }

    /**
     * 插入一行并返回新 id
     */
    private long insert(String table, MapSqlParameterSource row) {
        // usingColumns limits the insert to the given parameter names, so other columns take their
        // defaults. The generated id column's key comes back as a Number and is turned into a
        // long.
        return new SimpleJdbcInsert(this.jdbc).withTableName(table).usingColumns(row.getParameterNames())
                .usingGeneratedKeyColumns("id").executeAndReturnKey(row).longValue();
    }
}
