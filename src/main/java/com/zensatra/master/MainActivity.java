/*
 * Subclasses Capacitor's BridgeActivity without overriding anything, so all of its behavior is
 * inherited unchanged.
 */
package com.zensatra.master;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
