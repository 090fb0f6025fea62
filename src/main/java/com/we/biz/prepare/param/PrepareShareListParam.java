/*
 * Holds the course whose shared prepares list4quote pages through.
 */
package com.we.biz.prepare.param;

import lombok.Data;

@Data
public class PrepareShareListParam {
    private Long courseId;
}
