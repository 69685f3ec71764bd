/*
 * Api.requestKeyFromServer returns this, taken from the server request's outcome.
 */
package org.lansaria.keyRequster

enum class RequestKeyFromServerResult { Success, Rejected, Unknown }
