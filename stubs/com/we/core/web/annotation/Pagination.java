// Stand-in for the paging marker of the maker's we-core jar, which no registry serves.
package com.we.core.web.annotation;

public @interface Pagination {
}
