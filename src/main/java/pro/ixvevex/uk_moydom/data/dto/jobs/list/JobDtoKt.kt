/*
 * Maps each JobDto through toJob, keeping order; an empty list yields an empty list.
 */
@file:JvmName("JobDtoKt")

package pro.ixvevex.uk_moydom.data.dto.jobs.list

import pro.ixvevex.uk_moydom.domain.jobs.Job

fun List<JobDto>.toJobs(): List<Job> {
    return map {it.toJob()}
}
