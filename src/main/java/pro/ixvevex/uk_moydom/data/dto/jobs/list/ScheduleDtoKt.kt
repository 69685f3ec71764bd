/*
 * Flattens schedule groups into one list where each group's JobStatus header is followed by its
 * jobs.
 */
@file:JvmName("ScheduleDtoKt")

package pro.ixvevex.uk_moydom.data.dto.jobs.list

import pro.ixvevex.uk_moydom.domain.jobs.JobStatus
import pro.ixvevex.uk_moydom.domain.jobs.TreatmntStatusListItem

fun List<ScheduleDto>.toTreatmentStatusListItem(): List<TreatmntStatusListItem> {
    return flatMap { dto ->
        val statusCode = dto.statusCode
        val status = dto.status
        // For example, groups with 2 and 0 jobs give header, job, job, header.
        mutableListOf<TreatmntStatusListItem>(JobStatus(status, statusCode)).apply {
            addAll(dto.treatments.toJobs())
        }
    }
}
