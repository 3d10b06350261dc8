/*
 * Declares an empty type with no fields or methods at all.
 */
package com.cyrirex.teacher.bean;

public class NewsListbean {
}
