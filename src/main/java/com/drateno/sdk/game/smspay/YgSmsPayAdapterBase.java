/*
 * Empty SMS pay adapter type; each channel model creates its own instance.
 */
package com.drateno.sdk.game.smspay;

public class YgSmsPayAdapterBase {
}
