/*
 * Holds the course id and name for a new lesson_prepare row; add returns its generated id.
 */
package com.we.biz.prepare.param;

import lombok.Data;

@Data
public class PrepareBizAddParam {
    private Long courseId;
    private String name;
}
