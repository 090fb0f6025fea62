/*
 * Holds the prepare that delete removes together with its content and share rows.
 */
package com.we.biz.prepare.param;

import lombok.Data;

@Data
public class PrepareDeleteParam {
    private final Long prepareId;
}
