/*
 * Converts a whole list of pass DTOs into domain passes, keeping their order.
 */
@file:JvmName("PassDtoKt")

package pro.ixvevex.uk_moydom.data.dto.passes

import pro.ixvevex.uk_moydom.domain.pass.Pass

fun List<PassDto>.toPasses(): List<Pass> {
    return this.map { it.toPass() }
}
