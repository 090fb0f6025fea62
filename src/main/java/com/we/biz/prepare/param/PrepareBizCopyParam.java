/*
 * Holds the source prepare and the target course that copy duplicates the prepare into.
 */
package com.we.biz.prepare.param;

import lombok.Data;

@Data
public class PrepareBizCopyParam {
    private Long prepareId;
    private Long courseId;
}
