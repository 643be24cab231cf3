package dev.ui

/** What DevSupportManager.createErrorDialog returns; a host supplies it. */
interface ErrorOverlay
