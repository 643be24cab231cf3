package dev.support

/** Listener of bundle loads (DevSupportManager.setBundleLoadListener); a host supplies it. */
interface BundleLoadListener
