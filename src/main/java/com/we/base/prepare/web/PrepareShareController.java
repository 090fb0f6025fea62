/*
 * Exposes two HTTP endpoints under /prepare/share that forward a JSON body to the share service,
 * one to record a share and one to copy a preparation, each replying with a fixed success text.
 */
package com.we.base.prepare.web;

import com.we.base.prepare.param.PrepareShareAddParam;
import com.we.biz.prepare.param.PrepareBizCopyParam;
import com.we.biz.prepare.service.IPrepareShareService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 备课分享表(PrepareShare)表控制层
 */
@Controller
@RequestMapping("/prepare/share")
public class PrepareShareController {
    /**
     * 服务对象
     */
    @Autowired
    private IPrepareShareService prepareShareService;

    /**
     * 新增数据
     *
     * @param addParam 实体对象
     * @return 新增结果
     */
    @ResponseBody
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public Object add(@RequestBody PrepareShareAddParam addParam) {
        // Nothing the service may return reaches the client.
        this.prepareShareService.add(addParam);
        return "更新成功";
    }
    /**
     * 复制备课
     *
     * @param copyParam 实体对象
     * @return 新增结果
     */
    @ResponseBody
    @RequestMapping(value = "/copy")
    public Object copy(@RequestBody PrepareBizCopyParam copyParam) {
        // The mapping has no method restriction, yet the copy param must still arrive as a JSON
        // request body.
        this.prepareShareService.copy(copyParam);
        return "更新成功";
    }
}
