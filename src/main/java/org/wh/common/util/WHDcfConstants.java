package org.wh.common.util;

/**
 * The constants of the DCF (product line configuration) screens.
 */
public interface WHDcfConstants {
}
