/*
 * A reply that carries only the inherited status, where 1 means success.
 */
package model;

public final class RefreshCacheResponse extends StatusResponse {
}
