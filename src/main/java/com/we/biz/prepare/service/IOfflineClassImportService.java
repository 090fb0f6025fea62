/*
 * Imports classroom records from an uploaded JSON file and returns their new ids; it also deletes
 * one record by id.
 */
package com.we.biz.prepare.service;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.web.multipart.MultipartFile;

public interface IOfflineClassImportService {
    List<Long> fileUpload(MultipartFile file, long userId, HttpSession session);

    void deleteClassroomInfo(long classroomRecordId);
}
