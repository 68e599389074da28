/*
 * Declares a member-less interface that other types can implement.
 */
package app.ads.listener

interface AdListener
