/*
 * Holds the lesson_prepare row id and its new name; name is the only column update changes.
 */
package com.we.biz.prepare.param;

import lombok.Data;

@Data
public class PrepareBizUpdateParam {
    private Long id;
    private String name;
}
