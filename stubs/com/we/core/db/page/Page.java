// Stand-in for the Page class of the maker's we-core jar, which no registry serves.
package com.we.core.db.page;

import java.util.List;

import lombok.Data;

@Data
public class Page {
    private int currentPage = 1;
    private int pageSize = 10;
    private long totalCount;
    private List<?> list;
}
