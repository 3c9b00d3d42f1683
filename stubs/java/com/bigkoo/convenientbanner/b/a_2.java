// Stand-in for the banner library's page holder creator (names as OfficeFragment uses them): makes one holder per page.
package com.bigkoo.convenientbanner.b;

public interface a_2<H> {
    H createHolder();
}
