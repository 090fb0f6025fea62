/*
 * Exposes HTTP endpoints under /prepare/manage for lesson preparations: paged listing per course,
 * detail lookup, create, update, delete and reordering, paged listing of preparations for quoting,
 * a packaged download and an offline class file import. Handlers bind the request and forward it
 * to one of three injected services, keeping no state themselves. Create, get, both lists, the
 * download and the upload hand back the service result, while delete, update and reorder reply
 * with a fixed success text.
 */
package com.we.base.prepare.web;

import com.we.base.prepare.param.LessonPrepareListParam;
import com.we.biz.prepare.param.PrepareBizAddParam;
import com.we.biz.prepare.param.PrepareBizUpdateParam;
import com.we.biz.prepare.param.PrepareDeleteParam;
import com.we.biz.prepare.param.PrepareOfflineParam;
import com.we.biz.prepare.param.PrepareOrderUpdateParam;
import com.we.biz.prepare.param.PrepareShareListParam;
import com.we.biz.prepare.service.ILessonPrepareBizService;
import com.we.biz.prepare.service.IOfflineClassImportService;
import com.we.biz.prepare.service.IPrepareOfflineBizService;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;
import com.we.sso.client.annotation.NotSSo;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 备课表(Prepare)表控制层
 */

@Controller
@RequestMapping("/prepare/manage")
public class PrepareController {
    /**
     * 服务对象
     */
    @Autowired
    private ILessonPrepareBizService lessonPrepareBizService;

    /**
     * Builds the package returned by the download endpoint.
     */
    @Autowired
    private IPrepareOfflineBizService prepareOfflineBizService;

    /**
     * Handles the file import and the classroom record delete.
     */
    @Autowired
    private IOfflineClassImportService offlineClassImportService;

    /**
     * 分页查询所有数据
     *
     * @param page 分页对象
     * @return 所有数据
     */
    @ResponseBody
    @RequestMapping("/list")
    @Pagination
    public Object list(long courseId, Page page) {
        // courseId becomes the list filter, and the Page, bound from request parameters, carries
        // the paging request to the service.
        return this.lessonPrepareBizService.list4prepare(new LessonPrepareListParam(courseId), page);
    }

    /**
     * 查询详情
     *
     * @param prepareId id
     * @return 所有数据
     */
    @ResponseBody
    @RequestMapping("/get")
    public Object get(long prepareId) {
        // The service's detail object is returned as is; prepareId must be present and numeric to
        // bind to the primitive long.
        return this.lessonPrepareBizService.getDetail(prepareId);
    }

    /**
     * 新增数据
     *
     * @param addParam 实体对象
     * @return 新增结果
     */
    @ResponseBody
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public Object add(@RequestBody PrepareBizAddParam addParam) {
        // Returns whatever the biz add yields, unlike the content and share controllers, which
        // reply with fixed text.
        return this.lessonPrepareBizService.add(addParam);
    }

    /**
     * 删除数据
     *
     * @param prepareId 备课id
     * @return 删除是否成功
     */
    @ResponseBody
    @RequestMapping("/delete")
    public Object delete(long prepareId) {
        // The bare id is wrapped in a delete param before the biz service is called.
        this.lessonPrepareBizService.delete(new PrepareDeleteParam(prepareId));
        return "更新成功";
    }

    /**
     * 更新数据
     *
     * @param updateParam 实体对象
     * @return 更新结果
     */
    @ResponseBody
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public Object update(@RequestBody PrepareBizUpdateParam updateParam) {
        this.lessonPrepareBizService.update(updateParam);
        return "更新成功";
    }

    /**
     * 更新排序
     *
     * @param orderUpdateParam 实体对象
     * @return 更新结果
     */
    @ResponseBody
    @RequestMapping(value = "/order-update", method = RequestMethod.POST)
    public Object orderUpdate(@RequestBody PrepareOrderUpdateParam orderUpdateParam) {
        this.lessonPrepareBizService.orderUpdate(orderUpdateParam);
        return "更新成功";
    }

    /**
     * 分页查询共享（引用）备课数据
     *
     * @param listParam 分页查询参数
     * @param page      分页对象
     * @return 所有数据
     */
    @ResponseBody
    @RequestMapping("/list-quote")
    @Pagination
    public Object list4quote(PrepareShareListParam listParam, Page page) {
        // Filter fields and paging fields are both bound from request parameters, not from a JSON
        // body.
        return this.lessonPrepareBizService.list4quote(listParam, page);
    }

    /**
     * 下载备课内容压缩包
     */
    @ResponseBody
    @RequestMapping("/down")
    public Object zipExportFormDown(PrepareOfflineParam params) {
        // Parameters come from query or form fields, and the service result becomes the response
        // body.
        return this.prepareOfflineBizService.zipExportFormDown(params);
    }

    /**
     * 批量导入
     * @param file 文件
     * @param userId 用户id
     * @param session session
     */
    @NotSSo
    @ResponseBody
    @PostMapping("/upload")
    public Object fileUpload(@RequestParam("file") MultipartFile file, long userId,
                             HttpSession session) {
        // Only POST is mapped; the multipart part must be named file, userId comes from a request
        // parameter, and the HTTP session is passed through to the import service.
        return this.offlineClassImportService.fileUpload(file, userId, session);
    }

    /**
     * Returns void, so a successful call yields an empty body; any HTTP method is accepted.
     */
    @ResponseBody
    @RequestMapping("/delete-classroomInfo")
    public void deleteClassroomInfo(long classroomRecordId){
        this.offlineClassImportService.deleteClassroomInfo(classroomRecordId);
    }

}
