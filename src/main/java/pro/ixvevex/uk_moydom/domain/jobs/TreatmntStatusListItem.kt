/*
 * Empty marker interface that gives Job and JobStatus one shared supertype.
 */
package pro.ixvevex.uk_moydom.domain.jobs

interface TreatmntStatusListItem
