package org.wh.client;

/**
 * The base of the client's business classes.
 */
public class WHClientBaseBusiness {
}
