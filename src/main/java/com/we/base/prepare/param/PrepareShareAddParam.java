/*
 * Holds the prepare whose id add inserts into prepare_share, which makes it appear in list4quote.
 */
package com.we.base.prepare.param;

import lombok.Data;

@Data
public class PrepareShareAddParam {
    private Long prepareId;
}
