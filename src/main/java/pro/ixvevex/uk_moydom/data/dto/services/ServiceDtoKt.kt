/*
 * Maps each ServiceDto, in order, into a list of Service.
 */
@file:JvmName("ServiceDtoKt")

package pro.ixvevex.uk_moydom.data.dto.services

import pro.ixvevex.uk_moydom.domain.models.services.Service

fun List<ServiceDto>.toServices(): List<Service> = map { it.toService() }
