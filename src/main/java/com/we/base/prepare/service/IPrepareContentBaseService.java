/*
 * Deletes prepare_content rows either by row id or by prepare and resource pair.
 */
package com.we.base.prepare.service;

import com.we.base.prepare.param.PrepareContentDeleteParam;

public interface IPrepareContentBaseService {
    void delete(long id);

    void deleteByParams(PrepareContentDeleteParam deleteParam);
}
