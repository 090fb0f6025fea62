/*
 * Operations on a prepare's content rows: listing ordered by sort and then id, single and batch
 * add, bulk update, reordering by list position, and counting clicks per prepare and resource.
 */
package com.we.biz.prepare.service;

import com.we.base.prepare.param.PrepareContentAddParam;
import com.we.base.prepare.param.PrepareContentListParam;
import com.we.base.prepare.param.PrepareContentUpdateParam;
import com.we.biz.prepare.param.PrepareContentOrderUpdateParam;

import java.util.List;
import java.util.Map;

public interface IPrepareContentBizService {
    List<Map<String, Object>> list(PrepareContentListParam listParam);

    void add(PrepareContentAddParam addParam);

    void batchAdd(List<PrepareContentAddParam> list);

    void addClickCount(PrepareContentListParam listParam);

    void orderUpdate(PrepareContentOrderUpdateParam orderUpdateParam);

    void update(List<PrepareContentUpdateParam> updateParamList);
}
