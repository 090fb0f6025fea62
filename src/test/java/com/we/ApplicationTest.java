/*
 * Drives the /prepare/ endpoints through MockMvc against the full Spring context and checks the
 * JSON responses with JsonPath. call() sends a GET when no body is given and otherwise a JSON
 * POST. Both tests rely on ids generated in sequence from empty tables: they hard-code content ids
 * 1 to 3, classroom record id 1, and the copy's prepare id as p + 1.
 */
package com.we;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * 备课接口测试，JSON 里以 ' 代 "
 */
@SpringBootTest
@AutoConfigureMockMvc
class ApplicationTest {
    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    private String call(RequestBuilder request) throws Exception {
        return this.mvc.perform(request).andReturn().getResponse().getContentAsString();
    }

    private String call(String url, String json) throws Exception {
        // A null json means GET. Every ' becomes ", so a body cannot carry a literal apostrophe.
        return this.call(json == null ? MockMvcRequestBuilders.get("/prepare/" + url) : MockMvcRequestBuilders
                .post("/prepare/" + url).contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"')));
    }

    private void expect(Object value, String url, String path) throws Exception {
        Assertions.assertEquals(value, JsonPath.read(this.call(url, null), path));
    }

    @Test
    void prepares() throws Exception {
        // add answers with the bare new id, which is reused both as a JSON number and as a URL
        // value.
        String a = this.call("manage/add", "{'courseId':1}");
        // The second prepare gets sort 0 and a gets sort 1, so page 2 with size 1 holds a, renamed
        // x below.
        this.call("manage/order-update", "{'ids':[" + this.call("manage/add", "{'courseId':1}") + "," + a + "]}");
        this.call("manage/update", "{'id':" + a + ",'name':'x'}");
        this.expect("x", "manage/list?courseId=1&currentPage=2&pageSize=1", "$.list[0].name");
        // Id 0 has no row, so getDetail throws and MockMvc rethrows the exception.
        Assertions.assertThrows(Exception.class, () -> this.call("manage/get?prepareId=0", null));
        this.call("share/add", "{'prepareId':" + a + "}");
        // Only a is shared, so the shared listing of course 1 counts 1.
        this.expect(1, "manage/list-quote?courseId=1", "$.totalCount");
        this.call("manage/delete?prepareId=" + a, null);
        // delete also removed a's share row, so the count drops to 0.
        this.expect(0, "manage/list-quote?courseId=1", "$.totalCount");
        // One uploaded record yields one new id, 1 on an empty classroom_record table.
        Assertions.assertEquals("[1]", this.call(MockMvcRequestBuilders.multipart("/prepare/manage/upload")
                .file("file", "[{\"prepareId\":1}]".getBytes()).param("userId", "5")));
        this.call("manage/delete-classroomInfo?classroomRecordId=1", null);
        Assertions.assertEquals(0, this.jdbc.queryForObject("select count(*) from classroom_record", Integer.class));
    }

    @Test
    void contents() throws Exception {
        String p = this.call("manage/add", "{'courseId':2}");
        String c = "{'prepareId':" + p + ",'resourceId':";
        this.call("content/add", c + "7}");
        // With the first add, content rows for resources 7, 8 and 9 get ids 1, 2 and 3.
        this.call("content/batch-add", "[" + c + "8}," + c + "9}]");
        // Row 1's resource becomes 5; the name is not sent, so it is set to null.
        this.call("content/update", "[{'id':1,'resourceId':5}]");
        // Reversal puts row 1, now holding resource 5, at index 2 of the list.
        this.call("content/order-update", "{'ids':[3,2,1]}");
        this.call("content/add-click-count?prepareId=" + p + "&resourceId=5", null);
        this.expect(1, "content/list?prepareId=" + p, "$[2].click_count");
        // The body becomes {'prepareId':p,'courseId':3}. The copy is the next prepare, p + 1, and
        // keeps the sort values, so its first content is resource 9.
        this.call("share/copy", c.replace("resourceId", "courseId") + "3}");
        this.expect(9, "manage/get?prepareId=" + (Long.parseLong(p) + 1), "$.contents[0].resource_id");
        // Zip bytes begin with the PK signature and carry the entry name in plain text in their
        // headers; (?s) lets the dot span newlines.
        Assertions.assertTrue(this.call("manage/down?prepareId=" + p, null).matches("PK(?s).*prepare\\.json.*"));
        this.call("content/delete?id=1", null);
        this.call("content/delete-with-params", c + "9}");
        // After row 1 and the resource 9 row are removed, only resource 8 remains.
        this.expect(8, "manage/get?prepareId=" + p, "$.contents[0].resource_id");
    }
}
