/*
 * Holds the prepare and resource pair whose content rows deleteByParams removes.
 */
package com.we.base.prepare.param;

import lombok.Data;

@Data
public class PrepareContentDeleteParam {
    private Long prepareId;
    private Long resourceId;
}
