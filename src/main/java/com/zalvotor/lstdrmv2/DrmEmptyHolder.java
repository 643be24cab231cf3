/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalvotor.lstdrmv2;

public final class DrmEmptyHolder {}
