/*
 * Exposes HTTP endpoints under /prepare/content for the content items of one lesson preparation,
 * and keeps no state of its own; each handler binds the request and forwards it to a service.
 * Listing, adding, click counting, reordering and updating go to the biz service, while both
 * deletes go straight to the base service. Every write replies with the same fixed success text
 * instead of a service result, so the client learns of a failure only through an exception thrown
 * from the service.
 */
package com.we.base.prepare.web;

import com.we.base.prepare.param.PrepareContentAddParam;
import com.we.base.prepare.param.PrepareContentDeleteParam;
import com.we.base.prepare.param.PrepareContentListParam;
import com.we.base.prepare.param.PrepareContentUpdateParam;
import com.we.base.prepare.service.IPrepareContentBaseService;
import com.we.biz.prepare.param.PrepareContentOrderUpdateParam;
import com.we.biz.prepare.service.IPrepareContentBizService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 备课内容表(PrepareContent)表控制层
 */
@Controller
@RequestMapping("/prepare/content")
public class PrepareContentController {
    /**
     * 服务对象
     */
    @Autowired
    private IPrepareContentBaseService prepareContentBaseService;

    /**
     * Handles listing, adding, click counting, reordering and updating; the delete endpoints do
     * not go through it.
     */
    @Autowired
    private IPrepareContentBizService prepareContentBizService;

    /**
     * 查询备课内容列表
     *
     * @param prepareId 备课id
     */
    @ResponseBody
    @RequestMapping("/list")
    public Object list(long prepareId) {
        // prepareId is bound from the request parameter of that name, and a primitive long cannot
        // hold a missing value, so such a request fails binding before the service runs; the id is
        // wrapped in a list param before the call.
        return this.prepareContentBizService.list(new PrepareContentListParam(prepareId));
    }

    /**
     * 新增数据
     *
     * @param addParam 实体对象
     * @return 新增结果
     */
    @ResponseBody
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public Object add(@RequestBody PrepareContentAddParam addParam) {
        // The JSON body maps to one add param, and nothing the service may return reaches the
        // client.
        this.prepareContentBizService.add(addParam);
        return "更新成功";
    }

    /**
     * 新增数据
     *
     * @param list 实体对象
     * @return 新增结果
     */
    @ResponseBody
    @RequestMapping(value = "/batch-add", method = RequestMethod.POST)
    public Object batchAdd(@RequestBody List<PrepareContentAddParam> list) {
        // The body must be a JSON array; the whole list goes to the biz service in a single call.
        this.prepareContentBizService.batchAdd(list);
        return "更新成功";
    }

    /**
     * 删除数据
     *
     * @param id 主键
     * @return 删除是否成功
     */
    @ResponseBody
    @RequestMapping("/delete")
    public Object delete(long id) {
        // Removes one row by primary key through the base service, without the biz layer.
        this.prepareContentBaseService.delete(id);
        return "更新成功";
    }

    /**
     * 增加点击次数
     *
     * @return 更新结果
     */
    @ResponseBody
    @RequestMapping("/add-click-count")
    public Object addClickCount(PrepareContentListParam listParam) {
        // Unlike the JSON endpoints, this param is bound from query or form fields, and the
        // mapping accepts any HTTP method.
        this.prepareContentBizService.addClickCount(listParam);
        return "更新成功";
    }

    /**
     * 根据参数删除备课内容数据
     *
     * @param deleteParam 参数
     * @return 删除是否成功
     */
    @ResponseBody
    @RequestMapping(value = "/delete-with-params", method = RequestMethod.POST)
    public Object deleteByParams(@RequestBody PrepareContentDeleteParam deleteParam) {
        // Deletes whatever the base service matches against the criteria in the JSON body.
        this.prepareContentBaseService.deleteByParams(deleteParam);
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
    public Object orderUpdate(@RequestBody PrepareContentOrderUpdateParam orderUpdateParam) {
        this.prepareContentBizService.orderUpdate(orderUpdateParam);
        return "更新成功";
    }

    /**
     * 保存数据
     *
     * @param updateParamList 实体对象
     * @return 更新结果
     */
    @ResponseBody
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public Object update(@RequestBody List<PrepareContentUpdateParam> updateParamList) {
        this.prepareContentBizService.update(updateParamList);
        return "更新成功";
    }
}
