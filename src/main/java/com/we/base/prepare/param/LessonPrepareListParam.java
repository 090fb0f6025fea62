/*
 * Carries the course whose prepares list4prepare pages through; courseId is final, so it is set by
 * the constructor.
 */
package com.we.base.prepare.param;

import lombok.Data;

@Data
public class LessonPrepareListParam {
    private final Long courseId;
}
