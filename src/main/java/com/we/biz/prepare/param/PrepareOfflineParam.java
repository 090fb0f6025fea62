/*
 * Holds the prepare whose detail the zip export packs as prepare.json.
 */
package com.we.biz.prepare.param;

import lombok.Data;

@Data
public class PrepareOfflineParam {
    private Long prepareId;
}
