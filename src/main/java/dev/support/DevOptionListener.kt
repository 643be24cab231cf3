package dev.support

/** Handler of a custom dev option (DevSupportManager.addCustomDevOption); a host supplies it. */
interface DevOptionListener
