/*
 * Abstract type with no members; it adds no state or behaviour.
 */
package com.lorsaza.model;

public abstract class SearchResult {
}
