/*
 * Maps each EasyLifeInfoDto, in order, into a same-length EasyLifeInfo list.
 */
@file:JvmName("EasyLifeInfoDtoKt")

package pro.ixvevex.uk_moydom.data.dto.services

import pro.ixvevex.uk_moydom.domain.models.services.EasyLifeInfo

fun List<EasyLifeInfoDto>.toEasyLifeInfo(): List<EasyLifeInfo> = map { it.toEasyLifeInfo() }
