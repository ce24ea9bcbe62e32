/*
 * Base type whose subclasses supply a section title as text.
 */
package com.jalvenia.ght.widget

/**
 * 分区标题基类
 */
abstract class SectionData {

    abstract val sectionTitle: String

}
