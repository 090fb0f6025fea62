/*
 * Operations on lesson prepares: paged listing per course, either all prepares or only shared
 * ones, a detail view with the prepare's contents, adding with the new id returned, renaming,
 * deleting and reordering.
 */
package com.we.biz.prepare.service;

import com.we.base.prepare.param.LessonPrepareListParam;
import com.we.biz.prepare.param.PrepareBizAddParam;
import com.we.biz.prepare.param.PrepareBizUpdateParam;
import com.we.biz.prepare.param.PrepareDeleteParam;
import com.we.biz.prepare.param.PrepareOrderUpdateParam;
import com.we.biz.prepare.param.PrepareShareListParam;
import com.we.core.db.page.Page;

import java.util.Map;

public interface ILessonPrepareBizService {
    /**
     * The Page carries currentPage and pageSize in; the implementation fills totalCount and list
     * and returns the same object.
     */
    Page list4prepare(LessonPrepareListParam listParam, Page page);

    Page list4quote(PrepareShareListParam listParam, Page page);

    Map<String, Object> getDetail(long prepareId);

    long add(PrepareBizAddParam addParam);

    void delete(PrepareDeleteParam deleteParam);

    void update(PrepareBizUpdateParam updateParam);

    void orderUpdate(PrepareOrderUpdateParam orderUpdateParam);
}
