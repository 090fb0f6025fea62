/*
 * Marks a prepare as shared, and copies a prepare with its contents into another course.
 */
package com.we.biz.prepare.service;

import com.we.base.prepare.param.PrepareShareAddParam;
import com.we.biz.prepare.param.PrepareBizCopyParam;

public interface IPrepareShareService {
    void add(PrepareShareAddParam addParam);

    void copy(PrepareBizCopyParam copyParam);
}
