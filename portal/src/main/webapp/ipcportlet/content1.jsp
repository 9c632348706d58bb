<p>Price ${param.price}: above 500, delivery is free.</p>
