/*
 * Holds the values add writes as a new prepare_content row, and is the base of the update param.
 */
package com.we.base.prepare.param;

import lombok.Data;

@Data
public class PrepareContentAddParam {
    private Long prepareId;
    private Long resourceId;
    private String name;
}
