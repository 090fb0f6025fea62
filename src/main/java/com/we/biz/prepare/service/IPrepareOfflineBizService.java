/*
 * Exports one prepare's detail as the bytes of a zip archive.
 */
package com.we.biz.prepare.service;

import com.we.biz.prepare.param.PrepareOfflineParam;

public interface IPrepareOfflineBizService {
    byte[] zipExportFormDown(PrepareOfflineParam params);
}
