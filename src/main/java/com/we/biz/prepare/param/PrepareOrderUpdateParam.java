/*
 * Holds lesson_prepare ids in the wanted order; each index becomes that row's sort.
 */
package com.we.biz.prepare.param;

import java.util.List;

import lombok.Data;

@Data
public class PrepareOrderUpdateParam {
    private List<Long> ids;
}
