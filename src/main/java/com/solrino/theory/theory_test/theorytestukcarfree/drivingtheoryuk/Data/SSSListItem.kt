/*
 * A mutable title and description pair; as a plain class, instances compare by reference.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data

class SSSListItem(var title: String, var description: String)
