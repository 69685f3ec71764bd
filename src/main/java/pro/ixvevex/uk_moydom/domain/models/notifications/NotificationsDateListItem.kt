/*
 * Marker interface with no members, so that Notification and any other implementers share one
 * type.
 */
package pro.ixvevex.uk_moydom.domain.models.notifications

interface NotificationsDateListItem
