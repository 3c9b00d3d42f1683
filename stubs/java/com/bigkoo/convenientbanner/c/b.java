// Stand-in for the banner library's page click listener (names as OfficeFragment uses them).
package com.bigkoo.convenientbanner.c;

public interface b {
    void onItemClick(int position);
}
