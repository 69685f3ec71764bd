/*
 * Converts a list of benefit DTOs element by element, keeping order.
 */
@file:JvmName("BenefitDtoKt")

package pro.ixvevex.uk_moydom.data.dto.services

import pro.ixvevex.uk_moydom.domain.models.services.Benefit

fun List<BenefitDto>.toBenefits(): List<Benefit> = map { it.toBenefit() }
