/*
 * Converts each barrier DTO to a domain Barrier, keeping list order.
 */
package pro.ixvevex.uk_moydom.data.dto.barrier

import pro.ixvevex.uk_moydom.domain.models.barriers.Barrier

fun List<BarrierDto>.toBarriers(): List<Barrier> {
    return this.map { barrier ->
        barrier.toBarrier()

    }
}
