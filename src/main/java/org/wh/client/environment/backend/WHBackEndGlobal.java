package org.wh.client.environment.backend;

import org.wh.client.environment.WHApplicationGlobal;

/**
 * The back end's globals: the statics of WHApplicationGlobal, shared with the front end.
 */
public class WHBackEndGlobal extends WHApplicationGlobal {
}
