/*
 * prepareId is final and set by the constructor; resourceId is read only by addClickCount.
 */
package com.we.base.prepare.param;

import lombok.Data;

@Data
public class PrepareContentListParam {
    private final Long prepareId;
    private Long resourceId;
}
