/*
 * Adds the content row id to the add fields; equality also compares the inherited fields.
 */
package com.we.base.prepare.param;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PrepareContentUpdateParam extends PrepareContentAddParam {
    private Long id;
}
